// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.util;

public enum Action {
    PERFORM, SIMULATE
}
