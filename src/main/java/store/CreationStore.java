package store;

import java.util.ArrayList;
import java.util.List;

import app.model.AudioItem;

/**
 * The picks made for merge or mix. selectedAudios and mixItems are one list, so a pick from
 * either picker tab shows in the count, the panel, and reaches MergeActivity or MixActivity.
 */
public class CreationStore {
    public static CreationStore instance;

    public final List<AudioItem> selectedAudios = new ArrayList<>();
    public final List<AudioItem> mixItems = selectedAudios;

    public static synchronized CreationStore getInstance() {
        if (instance == null) {
            instance = new CreationStore();
        }
        return instance;
    }

    public void add(AudioItem item) {
        if (item != null) {
            selectedAudios.add(item);
        }
    }

    public void remove(AudioItem item) {
        selectedAudios.remove(item);
    }

    public int count() {
        return selectedAudios.size();
    }

    public int getSelectedCount() {
        return count();
    }

    public int getMixCount() {
        return count();
    }
}
