// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.ads;

public class VideoController {
    public boolean a() { return false; }
    public void setVideoLifecycleCallbacks(Object callbacks) {}
}
