/*
 * Declares an empty class. ActionRestFragmentToWorkoutFragment takes one in a constructor but
 * ignores it.
 */
package app.rest;

public class RestFragmentDirections {
}
