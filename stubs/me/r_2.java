package me;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** Stand-in for one kind of coroutine context element. */
public class r_2 extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key<r_2> KEY = new CoroutineContext.Key<r_2>() {};

    public r_2() {
        super(KEY);
    }
}
