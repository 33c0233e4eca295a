// Stand-in: Segment analytics client (com.segment.analytics.Analytics); records nothing remote, no network.
package com.segment.analytics;

import android.content.Context;

public class Analytics {
  private static Analytics singleton;

  public enum LogLevel { NONE }

  /** setSingletonInstance. */
  public static void a(Analytics analytics) {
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

  public void a(String event) {
    track(event);
  }

  public void a(String event, Properties properties) {
    track(event, properties);
  }

  /** identify: traits are dropped here. */
  public void a(Traits traits) {}

  public static class Builder {
    public Builder(Context context, String writeKey) {}

    /** logLevel */
    public Builder a(LogLevel level) {
      return this;
    }

    /** tag */
    public Builder a(String tag) {
      return this;
    }

    /** build */
    public Analytics a() {
      return new Analytics();
    }
  }
}
