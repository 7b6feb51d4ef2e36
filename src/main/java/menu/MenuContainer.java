package menu;

/** A menu whose items can be selected. */
public interface MenuContainer {
}
