package dhizuku;

/** Help pages on the web: the project page. */
public enum HelpLink {
    DEFAULT("https://code.example/dev/ShizukuPlus");

    private final String url;

    HelpLink(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
