package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

public class ProductRegistry {

    private ArrayList 
        products        = new ArrayList(),
        names           = new ArrayList(),
        blockedNames    = new ArrayList(),
        allowedNames    = new ArrayList();

    public ProductEntry addProduct(ProductSource ps) {
        ProductEntry result     = new ProductEntry(ps);
        products.add(result);
        return result;
    }

    public ProductEntry findProduct(String productName) {
        ProductEntry result = null;
        for (Iterator entries=products.iterator(); entries.hasNext() && result == null;) {
            ProductEntry te = (ProductEntry)entries.next();
            if (productName.equals(te.getSource().getName())) {
                result      = te;
            }
        }
        return result;
    }

    public void addName(String name) {
        if (!names.contains(name))
            names.add(name);
    }

    public java.util.Iterator getNames() {
        return names.iterator();
    }

    public void addBlockedName(String name) {
        if (!blockedNames.contains(name))
            blockedNames.add(name);
    }

    public boolean isBlocked(String name) {
        return blockedNames.contains(name);
    }

    public void addAllowedName(String name) {
        if (!allowedNames.contains(name))
            allowedNames.add(name);
    }

    public boolean isAllowed(String name) {
        return allowedNames.contains(name);
    }

    public void visitAll(ProductVisitor pv) {
        for (Iterator entries=products.iterator(); entries.hasNext();) {
            ProductEntry te = (ProductEntry)entries.next();
            te.accept(pv, this);
        }
    }
}
