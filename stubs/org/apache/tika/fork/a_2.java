package org.apache.tika.fork;

/**
 * Stand-in for a Tika fork-server helper; only passed, unused, to DispatchingTask's kind-3 constructor.
 */
public class a_2 {
}
