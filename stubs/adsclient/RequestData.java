// Stand-in for the ads library's request data.
package adsclient;

public final class RequestData {
    public RequestData(RequestDataBuilder builder) {
    }
}
