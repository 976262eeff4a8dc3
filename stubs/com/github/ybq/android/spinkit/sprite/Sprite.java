/** Stand-in for Android-SpinKit's animated drawable type (not served by Maven Central): start, stop, isRunning. */
package com.github.ybq.android.spinkit.sprite;

import android.graphics.drawable.Animatable;

public abstract class Sprite implements Animatable {
}
