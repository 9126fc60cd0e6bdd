/*
 * Pairs the list with the string as given; the constructor neither copies nor checks them, so the
 * list stays the caller's.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A string list and a string, as StringListCreator reads them from fields 1 and 2.
 */
public final class StringListData {

    public final ArrayList<String> list;

    public final String value;

    public StringListData(ArrayList<String> list, String value) {
        this.list = list;
        this.value = value;
    }
}
