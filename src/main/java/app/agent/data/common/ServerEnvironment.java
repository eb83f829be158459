/*
 * Fixed list of backend targets, each holding a base URL string. getBaseUrl passes that string
 * through ServerUrl.of on every call instead of returning it as stored.
 */
package app.agent.data.common;

public enum ServerEnvironment {
    DEV1("https://agent-data.dev1.devhost.example/"),
    QA1("https://agent-data.qa1.devhost.example/"),
    QA2("https://agent-data.qa2.devhost.example/"),
    QA3("https://agent-data.qa3.devhost.example/"),
    QA4("https://agent-data.qa4.devhost.example/"),
    /**
     * DEMO and STAGING1 hold the same string.
     */
    DEMO("https://api-gateway.gateway.example/dev/"),
    DEMO1("https://app-agent-data.devhost.example/demo1/"),
    STAGING1("https://api-gateway.gateway.example/dev/"),
    PROD("https://api-gateway.gateway.example/prod/"),
     ;

    ServerEnvironment(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    private final String baseUrl;

    public String getBaseUrl() {
        return app.network.client.ServerUrl.of(baseUrl);
    }
}
