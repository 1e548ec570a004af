// Stand-in for the ads SDK: only the members this app calls.
package adrequest;

public class AdRequestInfo {
    public AdRequestInfo(AdRequestParams params) {}
}
