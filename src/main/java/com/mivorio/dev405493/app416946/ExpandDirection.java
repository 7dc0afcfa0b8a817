package com.mivorio.dev405493.app416946;

/**
 * Expand direction enum
 */
public enum ExpandDirection {
    NONE, DOWN, UP
}
