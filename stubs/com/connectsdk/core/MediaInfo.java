// Stand-in for ConnectSDK (com.connectsdk, not served here): what to play, built by its Builder.
package com.connectsdk.core;

public class MediaInfo {
  private final String url;
  private final String mimeType;
  private final String title;
  private final String description;

  private MediaInfo(Builder builder) {
    url = builder.url;
    mimeType = builder.mimeType;
    title = builder.title;
    description = builder.description;
  }

  /**
   * Only the URL has a getter in this stub, while ConnectSDK's MediaInfo also exposes type, title
   * and description.
   */
  public String getUrl() {
    return url;
  }

  public static class Builder {
    private final String url;
    private final String mimeType;
    private String title;
    private String description;

    public Builder(String url, String mimeType) {
      this.url = url;
      this.mimeType = mimeType;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public MediaInfo build() {
      return new MediaInfo(this);
    }
  }
}
