// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
