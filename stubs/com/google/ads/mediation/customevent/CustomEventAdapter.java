// Stand-in for the ads SDK: only the members this app calls.
package com.google.ads.mediation.customevent;

public class CustomEventAdapter {
}
