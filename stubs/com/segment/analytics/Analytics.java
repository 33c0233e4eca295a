// Stand-in: Segment analytics client (com.segment.analytics.Analytics); records nothing remote, no network.
package com.segment.analytics;

import android.content.Context;

public class Analytics {
  private static Analytics singleton;

  public enum LogLevel { NONE }

  /**
   * This replaces any instance already set, where Segment throws if one exists.
   */
  public static void setSingletonInstance(Analytics analytics) {
    singleton = analytics;
  }

  public static synchronized Analytics with(Context context) {
    if (singleton == null) singleton = new Analytics();
    return singleton;
  }

  /** track: events are dropped here, nothing leaves the app. */
  public void track(String event, Properties properties) {}

  public void track(String event) {
    track(event, null);
  }

  public void a(String event, Properties properties) {
    track(event, properties);
  }

  /** Traits are dropped here. */
  public void identify(Traits traits) {}

  public static class Builder {
    public Builder(Context context, String writeKey) {}

    public Builder logLevel(LogLevel level) {
      return this;
    }

    public Builder tag(String tag) {
      return this;
    }

    public Analytics build() {
      return new Analytics();
    }
  }
}
