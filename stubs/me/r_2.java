package me;

/** Stand-in for one kind of coroutine context element. */
public class r_2 implements rd.f_2 {
}
