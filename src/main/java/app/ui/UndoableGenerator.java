/*
 * Generates the Java source file v/mud.java under a given source root, holding a class mud whose
 * static initUndoable method registers a fixed table of class-name pairs on an ml argument. main
 * calls genUndoable with src/main/java. genUndoable opens the file and calls writeHeader,
 * writeBody and writerFooter in that order, which together form the class text, and it closes the
 * writer in a finally block. writeBody builds the table as a TreeMap from key class to value class
 * and prints one putClassName call per entry, sorted by key class name.
 */
package app.ui;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import v.*;

public class UndoableGenerator {

    /**
     * The source root is a relative path, resolved against the working directory, so the file
     * lands in this project only when the tool runs from the directory that holds src; an
     * IOException is printed, not rethrown.
     */
    public static void main(String[] args) {
        try {
            (new UndoableGenerator()).genUndoable("src/main/java");
        } catch (IOException iOException) {
            iOException.printStackTrace();
        }
    }

    /**
     * Creates aPath/v when it doesn't exist; if the directory can't be made, opening the file
     * throws an IOException. An existing mud.java is overwritten, since FileWriter truncates when
     * not appending.
     */
    public void genUndoable(String aPath) throws IOException {
        File theDir = new File(aPath + "/v");
        if (!theDir.exists()) {
            theDir.mkdirs();
        }
        File theNewFile = new File(aPath + "/v/mud.java");
        // Once this constructor succeeds, nothing else here throws IOException, because
        // PrintWriter methods report write errors through checkError instead.
        PrintWriter theWriter = new PrintWriter(new FileWriter(theNewFile));
        try {
            writeHeader(theWriter);
            writeBody(theWriter);
            writerFooter(theWriter);
        } finally {
            theWriter.close();
        }
    }

    /**
     * Every key and value is a class literal from package v, so each listed class must exist for
     * this generator to compile; the whole map is filled before any output.
     */
    private void writeBody(PrintWriter aWriter) {
        // Sorts the classes by name so the generated file is stable.
        Comparator theComparator = new Comparator() {
            public int compare(Object a, Object b) {
                return ((Class) a).getName().compareTo(((Class) b).getName());
            }
        };
        // Keys are compared by getName, and a put for a key already present replaces its value
        // without adding an entry, so the order of the put calls below never changes the output.
        Map theHashMap = new TreeMap(theComparator);
        // Each pair becomes one generated call with the key's name first; e.g. this pair prints
        // aMap.putClassName("v.buvw", "v.bnbw"); because getName returns the package-qualified
        // name.
        theHashMap.put(buvw.class, bnbw.class);
        theHashMap.put(cejn.class, cnaa.class);

        // Most keys map to bdqt; a value may repeat freely, because only keys must be unique in
        // the map.
        theHashMap.put(chqm.class, bdqt.class);

        theHashMap.put(cgzz.class, bdqt.class);
        theHashMap.put(bdrv.class, bdqt.class);

        theHashMap.put(bqje.class, bdqt.class);
        theHashMap.put(brxo.class, bdqt.class);
        theHashMap.put(cmpl.class, bdqt.class);
        theHashMap.put(cmqc.class, bdqt.class);
        // A few keys, such as cdzw here, map to a class other than bdqt, and that class is printed
        // as the second argument.
        theHashMap.put(cdzw.class, cmzx.class);
        theHashMap.put(bdra.class, bdqt.class);

        theHashMap.put(bpcg.class, bdqt.class);
        theHashMap.put(bflo.class, bdqt.class);
        theHashMap.put(bflp.class, bdqt.class);
        theHashMap.put(cgpv.class, cham.class);
        theHashMap.put(cgjz.class, cham.class);
        theHashMap.put(cgbu.class, cham.class);

        theHashMap.put(ckmn.class, bdqt.class);
        theHashMap.put(cklv.class, bdqt.class);
        theHashMap.put(chay.class, bdqt.class);
        theHashMap.put(cibm.class, cmzm.class);
        theHashMap.put(cmtk.class, cnai.class);
        theHashMap.put(cmqx.class, bdqt.class);

        theHashMap.put(citw.class, bdqt.class);

        theHashMap.put(blvb.class, bdqt.class);
        theHashMap.put(awsl.class, cmzp.class);
        theHashMap.put(bdqo.class, bdqt.class);

        theHashMap.put(cinf.class, cmzn.class);
        theHashMap.put(cmdc.class, cnaa.class);
        theHashMap.put(cdhu.class, cmzl.class);
        theHashMap.put(citx.class, bdqt.class);

        theHashMap.put(ckla.class, bdqt.class);
        theHashMap.put(cklh.class, bdqt.class);
        theHashMap.put(ckli.class, bdqt.class);
        theHashMap.put(ckln.class, bdqt.class);
        theHashMap.put(ckmo.class, bdqt.class);

        theHashMap.put(ckky.class, bdqt.class);
        theHashMap.put(cklz.class, bdqt.class);
        theHashMap.put(ckmc.class, bdqt.class);
        theHashMap.put(ckmm.class, bdqt.class);
        theHashMap.put(ckmd.class, bdqt.class);

        theHashMap.put(bnuv.class, bdqt.class);
        theHashMap.put(bgmy.class, bdqt.class);
        theHashMap.put(bnuw.class, bdqt.class);

        theHashMap.put(chbz.class, bdqt.class);
        theHashMap.put(chca.class, bdqt.class);
        theHashMap.put(cmep.class, bdqt.class);
        theHashMap.put(cmen.class, bdqt.class);
        theHashMap.put(cmeq.class, bdqt.class);

        theHashMap.put(chbi.class, bdqt.class);

        theHashMap.put(ckml.class, bdqt.class);
        theHashMap.put(chqo.class, bdqt.class);

        theHashMap.put(ciua.class, bdqt.class);
        theHashMap.put(city.class, bdqt.class);

        theHashMap.put(cmqf.class, bdqt.class);
        theHashMap.put(blva.class, bdqt.class);

        theHashMap.put(bdqz.class, bdqt.class);

        theHashMap.put(bnbz.class, bdqt.class);

        theHashMap.put(bhwo.class, bdqt.class);
        theHashMap.put(bhxh.class, bdqt.class);
        theHashMap.put(bhwj.class, bdqt.class);
        theHashMap.put(bhwh.class, bdqt.class);
        theHashMap.put(bhwm.class, bdqt.class);
        theHashMap.put(bhwl.class, bdqt.class);
        theHashMap.put(bhxf.class, bdqt.class);
        theHashMap.put(bhxk.class, bdqt.class);
        theHashMap.put(bodq.class, bdqt.class);
        theHashMap.put(bgna.class, bdqt.class);

        theHashMap.put(blvh.class, bdqt.class);
        theHashMap.put(blvi.class, bdqt.class);
        theHashMap.put(blvl.class, bdqt.class);

        theHashMap.put(bdrp.class, bdqt.class);

        theHashMap.put(bhwi.class, bdqt.class);
        theHashMap.put(bhxa.class, bdqt.class);
        theHashMap.put(bhxl.class, bdqt.class);
        theHashMap.put(bhwz.class, bdqt.class);
        theHashMap.put(bhwy.class, bdqt.class);
        theHashMap.put(bhwx.class, bdqt.class);
        theHashMap.put(bhwu.class, bdqt.class);
        theHashMap.put(bhwt.class, bdqt.class);
        theHashMap.put(bhxb.class, bdqt.class);
        theHashMap.put(bhwg.class, bdqt.class);

        theHashMap.put(cmzz.class, bdqt.class);
        theHashMap.put(cmzw.class, bdqt.class);
        theHashMap.put(bgnb.class, bdqt.class);
        // bgmy is put a second time with the same value, so the map keeps one entry for it and the
        // generated file has a single bgmy line.
        theHashMap.put(bgmy.class, bdqt.class);
        theHashMap.put(bgmz.class, bdqt.class);

        theHashMap.put(cjba.class, bdqt.class);

        theHashMap.put(ckxn.class, bdqt.class);
        theHashMap.put(ckxm.class, bdqt.class);

        theHashMap.put(chaw.class, bdqt.class);
        theHashMap.put(chaq.class, bdqt.class);
        theHashMap.put(chao.class, bdqt.class);
        theHashMap.put(chal.class, bdqt.class);
        theHashMap.put(chak.class, bdqt.class);
        // char_ is used as it stands, and its name in the output is v.char_.
        theHashMap.put(char_.class, bdqt.class);
        theHashMap.put(chas.class, bdqt.class);

        theHashMap.put(chbp.class, bdqt.class);
        theHashMap.put(chbv.class, bdqt.class);
        theHashMap.put(chbr.class, bdqt.class);
        theHashMap.put(chbx.class, bdqt.class);

        theHashMap.put(chbj.class, bdqt.class);
        theHashMap.put(chbk.class, bdqt.class);

        theHashMap.put(cmqs.class, bdqt.class);

        theHashMap.put(cmpo.class, bdqt.class);
        theHashMap.put(cmqr.class, bdqt.class);
        theHashMap.put(cmqn.class, bdqt.class);
        theHashMap.put(cmre.class, bdqt.class);

        theHashMap.put(bgnc.class, bdqt.class);
        theHashMap.put(bgnd.class, bdqt.class);

        theHashMap.put(cmpi.class, bdqt.class);

        theHashMap.put(bgmx.class, bdqt.class);
        theHashMap.put(bhxj.class, bdqt.class);
        theHashMap.put(bhxt.class, bdqt.class);

        theHashMap.put(chat.class, bdqt.class);
        theHashMap.put(chav.class, bdqt.class);
        theHashMap.put(chax.class, bdqt.class);

        theHashMap.put(bhxr.class, bdqt.class);

        theHashMap.put(cmpv.class, bdqt.class);
        theHashMap.put(cmpw.class, bdqt.class);

        theHashMap.put(bhwr.class, bdqt.class);
        theHashMap.put(bhwp.class, bdqt.class);

        theHashMap.put(bhxc.class, bdqt.class);
        theHashMap.put(bhww.class, bdqt.class);
        theHashMap.put(bhwv.class, bdqt.class);

        theHashMap.put(ckmf.class, bdqt.class);

        theHashMap.put(avai.class, bdqt.class);
        // avaj and avgi map to themselves, so their generated calls pass the same name as both
        // arguments.
        theHashMap.put(avaj.class, avaj.class);
        theHashMap.put(avgi.class, avgi.class);

        theHashMap.put(cmpu.class, bdqt.class);

        theHashMap.put(cmpn.class, bdqt.class);

        theHashMap.put(cmqh.class, bdqt.class);
        theHashMap.put(citu.class, bdqt.class);
        theHashMap.put(citv.class, bdqt.class);
        theHashMap.put(bhxp.class, bdqt.class);
        theHashMap.put(bpkz.class, bdqt.class);
        theHashMap.put(buys.class, bdqt.class);
        theHashMap.put(buyr.class, bdqt.class);
        theHashMap.put(buyq.class, bdqt.class);
        theHashMap.put(chyn.class, bdqt.class);
        theHashMap.put(chym.class, bdqt.class);
        theHashMap.put(cmqj.class, bdqt.class);
        theHashMap.put(cklp.class, bdqt.class);
        theHashMap.put(cklq.class, bdqt.class);
        theHashMap.put(cklr.class, bdqt.class);
        theHashMap.put(cklt.class, bdqt.class);
        theHashMap.put(cklj.class, bdqt.class);

        theHashMap.put(cmqu.class, bdqt.class);
        theHashMap.put(cjkg.class, bdqt.class);
        theHashMap.put(cmqw.class, bdqt.class);
        theHashMap.put(cmqg.class, bdqt.class);

        theHashMap.put(avgj.class, bdqt.class);
        theHashMap.put(bhxg.class, bdqt.class);
        theHashMap.put(bzpv.class, bdqt.class);
        theHashMap.put(bzpw.class, bdqt.class);

        theHashMap.put(bdsa.class, bdqt.class);

        theHashMap.put(bdqk.class, bdqt.class);
        theHashMap.put(bfdc.class, bdqt.class);
        theHashMap.put(bfdd.class, bdqt.class);
        theHashMap.put(bdql.class, bdqt.class);
        theHashMap.put(bdrk.class, bdqt.class);
        theHashMap.put(bdri.class, bdqt.class);
        theHashMap.put(bdqi.class, bdqt.class);
        theHashMap.put(bdrc.class, bdqt.class);
        theHashMap.put(bdrx.class, bdqt.class);
        theHashMap.put(bdqm.class, bdqt.class);
        theHashMap.put(bdru.class, bdqt.class);
        theHashMap.put(bdrw.class, bdqt.class);

        theHashMap.put(cltp.class, bdqt.class);
        theHashMap.put(chbh.class, bdqt.class);
        theHashMap.put(cdht.class, cmzk.class);

        theHashMap.put(cmpj.class, bdqt.class);
        theHashMap.put(cmph.class, bdqt.class);
        theHashMap.put(cmqe.class, bdqt.class);
        theHashMap.put(cmrb.class, bdqt.class);

        theHashMap.put(ckmq.class, bdqt.class);

        theHashMap.put(ckkt.class, bdqt.class);
        theHashMap.put(ckku.class, bdqt.class);
        theHashMap.put(ckkw.class, bdqt.class);
        theHashMap.put(ckkr.class, bdqt.class);
        theHashMap.put(cklc.class, bdqt.class);

        theHashMap.put(cmpp.class, bdqt.class);
        theHashMap.put(cmpq.class, bdqt.class);
        theHashMap.put(cmpt.class, bdqt.class);
        theHashMap.put(cmrc.class, bdqt.class);
        theHashMap.put(cklf.class, bdqt.class);

        // Each key in this run maps to a value other than bdqt; adding a pair takes one more put,
        // and where it goes in the list doesn't matter.
        theHashMap.put(cdlj.class, cnaj.class);
        theHashMap.put(cdsa.class, cmzo.class);
        theHashMap.put(cdzr.class, cmzt.class);

        theHashMap.put(ceaw.class, cnak.class);

        theHashMap.put(cfbn.class, bdqt.class);
        theHashMap.put(cfbp.class, bdqt.class);
        theHashMap.put(cfbv.class, bdqt.class);
        theHashMap.put(citz.class, bdqt.class);

        theHashMap.put(cfbl.class, bdqt.class);
        theHashMap.put(chbm.class, bdqt.class);
        theHashMap.put(cdmj.class, cnao.class);
        theHashMap.put(cmpy.class, bdqt.class);
        theHashMap.put(cmpx.class, bdqt.class);
        theHashMap.put(bhxm.class, bdqt.class);
        theHashMap.put(chql.class, bdqt.class);
        theHashMap.put(cksd.class, bdqt.class);
        theHashMap.put(cksi.class, bdqt.class);
        theHashMap.put(cksf.class, bdqt.class);

        theHashMap.put(cmoy.class, bdqt.class);
        theHashMap.put(cmov.class, bdqt.class);
        theHashMap.put(cmot.class, bdqt.class);
        theHashMap.put(cmor.class, bdqt.class);
        theHashMap.put(cmow.class, bdqt.class);
        theHashMap.put(cmob.class, bdqt.class);
        theHashMap.put(cmoc.class, bdqt.class);
        theHashMap.put(cmog.class, bdqt.class);
        theHashMap.put(cmoe.class, bdqt.class);
        theHashMap.put(cmom.class, bdqt.class);
        theHashMap.put(cmol.class, bdqt.class);
        theHashMap.put(cmoa.class, bdqt.class);
        theHashMap.put(cmop.class, bdqt.class);
        theHashMap.put(cmon.class, bdqt.class);
        theHashMap.put(cmoh.class, bdqt.class);
        theHashMap.put(cmoj.class, bdqt.class);

        theHashMap.put(chto.class, bdqt.class);
        theHashMap.put(avld.class, bdqt.class);
        theHashMap.put(clyo.class, bdqt.class);

        theHashMap.put(cfit.class, bdqt.class);
        theHashMap.put(bhwk.class, bdqt.class);
        theHashMap.put(cfiu.class, bdqt.class);
        theHashMap.put(cfir.class, bdqt.class);
        theHashMap.put(cfis.class, bdqt.class);
        theHashMap.put(cfiv.class, bdqt.class);

        // cirq shares its value cmzn with cinf, which the map allows because only keys must be
        // unique; this is the last pair before output.
        theHashMap.put(cirq.class, cmzn.class);

        // The emitted method is static, takes one ml parameter, and is printed with two-space
        // indentation inside the class that writeHeader opens.
        aWriter.println("  public static void initUndoable(ml aMap) {");
        // A TreeMap's entry set iterates in ascending comparator order, so lines come out sorted
        // by key name, e.g. v.avai before v.avaj, whatever the insertion order.
        Iterator theIterator = theHashMap.entrySet().iterator();
        while (theIterator.hasNext()) {
            Map.Entry theEntry = (Map.Entry) theIterator.next();
            Class theUndoCommand = (Class) theEntry.getKey();
            Class theUndoable = (Class) theEntry.getValue();
            aWriter.println("    aMap.putClassName(\"" + theUndoCommand.getName() + "\", \"" + theUndoable.getName() + "\");");
        }
        // Closes initUndoable; writerFooter then closes the class.
        aWriter.println("  }");
    }

    /**
     * Writes a do-not-modify marker line, then the package declaration and the class opening; both
     * the carriage-return and line-feed pairs inside the string and the line separator that
     * println adds end up in the file.
     */
    private void writeHeader(PrintWriter aWriter) {
        aWriter.println("// THIS IS GENERATED FILE, DO NOT MODIFY");
        aWriter.println("package v;\r\n\r\npublic class mud {\r\n");
    }

    /**
     * Prints the closing brace of the class; it must come after writeBody for the generated file
     * to compile.
     */
    private void writerFooter(PrintWriter aWriter) {
        aWriter.println("}");
    }

}
