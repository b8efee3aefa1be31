package v;

/** Named by a registry. */
public class abfs { public abfs(Object o) {} }
