package adapter;

import java.util.ArrayList;
import java.util.List;

/** The service list of the other-utility report: its items, replaced through clear / addAll. */
public class ServiceAdapter {
    public final ArrayList<Object> items = new ArrayList<>();

    public void clear(List<Object> list) {
        list.clear();
    }

    public void addAll(List<Object> list, List<?> values) {
        list.addAll(values);
    }
}
