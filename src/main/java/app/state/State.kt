package app.state

/** The base of the screen states (Status). */
abstract class State
