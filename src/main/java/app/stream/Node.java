/*
 * Marker interface holding an empty Visitor type bounded by Node.
 */
package app.stream;

@SuppressWarnings("unused")
public interface Node{

    interface Visitor<T extends Node> {
    }
}
