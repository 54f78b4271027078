package bh;

/**
 * A callback that handles nothing (HttpHelper keeps an empty one).
 */
public abstract class BaseCallback {
}
