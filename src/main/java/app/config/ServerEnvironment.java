package app.config;

/**
 * Represents the server environment to distinguish dev and production server.
 */
public enum ServerEnvironment {
  DEV1("https://logs-dev.example/"),

  QA1("https://logs-dev.example/"),

  QA2("https://logs-dev.example/"),

  QA3("https://logs-dev.example/"),

  QA4("https://logs-dev.example/"),

  PROD("https://logs.example/"),
  ;

  private final String url;

  public String getUrl() {
    return app.network.client.ServerUrl.of(url);
  }

  ServerEnvironment(String url) {
    this.url = url;
  }
}
