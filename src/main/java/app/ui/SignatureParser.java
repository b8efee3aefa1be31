package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a method signature, "name(Type1,Type2)", into its name followed by its parameters'
 * types; a parameter without a type is "$".
 */
public class SignatureParser {
	private static final SignatureParser INSTANCE = new SignatureParser();

	public static SignatureParser getInstance() {
		return INSTANCE;
	}

	public String[] split(String signature) {
		List parts = new ArrayList();
		int open = signature.indexOf('(');
		int close = signature.lastIndexOf(')');
		parts.add((open < 0 ? signature : signature.substring(0, open)).trim());
		if (open >= 0 && close > open && signature.substring(open + 1, close).trim().length() > 0) {
			// The -1 limit keeps trailing empty entries, so "f(int,)" gives f, int, $. "f()" and
			// "f" both give just f.
			String[] types = signature.substring(open + 1, close).split(",", -1);
			for (int i = 0; i < types.length; i++) {
				String type = types[i].trim();
				parts.add(type.length() == 0 ? "$" : type);
			}
		}
		return (String[]) parts.toArray(new String[parts.size()]);
	}
}
