// Stand-in for a Flutter text editing callback interface; none of its members are called here.
package io.flutter.plugin.editing;

public interface a_2 {
}
