package scripts;

import af.shizuku.manager.database.ScriptSnippetDao;

/** Holds the snippets' DAO once the app has opened its database. */
public final class ScriptSnippetManager {
    public static ScriptSnippetDao dao;

    private ScriptSnippetManager() {}
}
