/*
 * Single callback taking a FavoriteFragment; HiltFragment invokes it on its generated component.
 */
package app.favorite;

public interface Callback2 {
    void onResult(FavoriteFragment fragment);
}
