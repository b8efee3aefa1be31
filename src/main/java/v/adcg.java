package v;

/** Named by a registry. */
public class adcg { public adcg(Object o) {} }
