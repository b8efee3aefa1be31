package v;

/** Named by a registry. */
public class acwt { public acwt(Object o) {} }
