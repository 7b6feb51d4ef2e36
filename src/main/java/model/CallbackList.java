/*
 * Holds a mutable list of ResultCallback instances in a public final field; the list starts empty.
 */
package model;

import java.util.ArrayList;
import java.util.List;

public class CallbackList {
    public final List<ResultCallback> callbacks = new ArrayList<>();
}
