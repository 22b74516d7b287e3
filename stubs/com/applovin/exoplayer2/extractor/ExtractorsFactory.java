// Stands in for the AppLovin SDK's repackaged ExoPlayer ExtractorsFactory (not served): only its type.
package com.applovin.exoplayer2.extractor;

/**
 * Declares no methods here; ExoPlayer's ExtractorsFactory declares createExtractors.
 */
public interface ExtractorsFactory {
}
