// Stand-in for the Glide image loader's animated drawable type, named as the resource class of a
// GIF request.
package unnamed;

public final class DrawableTransition {
    private DrawableTransition() {
    }
}
