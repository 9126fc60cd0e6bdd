package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's Ad: the type every ad listener callback
 * receives. The project's code reads nothing from it.
 */
public interface Ad {
}
