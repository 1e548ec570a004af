/*
 * Registers, unregisters and posts on the default EventBus. The isRegistered checks let screens
 * call register or unregister repeatedly, since EventBus throws on a second registration of the
 * same subscriber.
 */
package bus;

import org.greenrobot.eventbus.EventBus;

/**
 * Thin wrapper over the default EventBus.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
