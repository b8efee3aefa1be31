package v;

/** Named by a registry. */
public class adox { public adox(Object o) {} }
