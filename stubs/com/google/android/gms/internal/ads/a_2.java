// Stand-in for the ads SDK: only the members this app calls.
package com.google.android.gms.internal.ads;

public class a_2 {
}
