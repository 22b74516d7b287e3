// Stands in for the AppLovin SDK's repackaged ExoPlayer MediaMetadata (not served): only its type.
package com.applovin.exoplayer2;

public final class MediaMetadata {
}
