/*
 * Writes v/mud2.java under a base directory. genUndoable2 creates the v directory if it is absent
 * and opens a writer. It then calls writeHeader, writeBody and writerFooter in that order, so the
 * class opens before the method and closes after it. writeBody sorts class-literal pairs by name
 * and prints one putClassName call per pair.
 */
package v;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

public class mud2c {
	/**
	 * The relative path "src/main/java" resolves against the working directory, so run this from the
	 * project root or the file lands elsewhere.
	 */
	public static void main(String[] args) {
		try {
			new mud2c().genUndoable2("src/main/java");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	public void genUndoable2(String base) throws IOException {
		File file = new File(base + "/v");
		if (!file.exists()) file.mkdirs();
		file = new File(base + "/v/mud2.java");
		// FileWriter replaces any existing mud2.java, so an exception thrown before close leaves
		// the file partial or empty.
		PrintWriter writer = new PrintWriter(new FileWriter(file));

		try {
			writeHeader(writer);
			writeBody(writer);
			writerFooter(writer);
		} finally {
			writer.close();
		}
	}

	private void writeBody(PrintWriter writer) {
		// sorted by class name so the generated output is stable
		Map<Class,Class> classMap=new TreeMap<Class, Class>(new Comparator<Class>(){
			@Override
			public int compare(Class o1, Class o2) {
				return o1.getName().compareTo(o2.getName());
			}});
		
		classMap.put(bnbu.class, bnbw.class);
		classMap.put(bnbr.class,bnbw.class);
		classMap.put(bnca.class,bnbw.class);
		classMap.put(bnbs.class,bnbw.class);
		classMap.put(bnbx.class,bnbw.class);
		classMap.put(bncc.class,bnbw.class);
		classMap.put(bpch.class,bnbw.class);
		classMap.put(bpci.class,bnbw.class);
		classMap.put(bpcj.class,bnbw.class);
		classMap.put(bodo.class,bnbw.class);
		classMap.put(bodp.class,bnbw.class);
		classMap.put(bodm.class,bnbw.class);
		classMap.put(bodn.class,bnbw.class);
		
		
		writer.println("  public static void initUndoable2(ml aMap) {");
		Set<Entry<Class, Class>> entrySet = classMap.entrySet();
		for (Entry<Class, Class> entry : entrySet) {
			Class cls = entry.getKey();
			Class cls2 = entry.getValue();
			String type = cls2.getName();
			// getName gives the package-qualified name, so the entry for bnbr prints the call
			// aMap.putClassName("v.bnbr", "v.bnbw") indented by four spaces.
			writer.println("    aMap.putClassName(\"" + cls.getName() + "\", \"" + type + "\");");
		}
		writer.println("  }");
		
	}

	private void writeHeader(PrintWriter writer) {
		writer.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
		// The embedded \r\n pairs leave a blank line after the package line, and one after the
		// class line on top of the line end println adds.
		writer.println("package v;\r\n\r\n"
				+ "public class mud2 {\r\n");
	}
	
	private void writerFooter(PrintWriter writer) {
		writer.println("}");
	}
	
	
}
