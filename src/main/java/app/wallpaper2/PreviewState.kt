package app.wallpaper2

// Event posted when the renderer falls back instead of showing the wallpaper;
// carries whether the engine is running in preview mode.
class PreviewState(val preview: Boolean)
