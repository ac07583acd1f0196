// Stand-in for one of the ads library's flags: j gives its value.
package p4;

public class rm {
    private final Object value;

    public rm(Object value) {
        this.value = value;
    }

    public Object j() {
        return value;
    }
}
