package v;

/** Named by a registry. */
public class addx { public addx(Object o) {} }
