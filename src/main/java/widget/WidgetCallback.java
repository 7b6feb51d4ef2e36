package widget;

/** A widget's callback. */
public interface WidgetCallback {
}
