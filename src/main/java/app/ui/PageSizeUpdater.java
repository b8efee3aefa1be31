/*
 * Copies the owner page's unzoomed header and footer heights into the report's page layout when
 * run; the page panel's constructor queues it.
 */
package app.ui;

class PageSizeUpdater implements Runnable {
    final PageContainerPanel owner;

    PageSizeUpdater(PageContainerPanel owner) {
        super();
        this.owner = owner;
    }

    public void run() {
        PageLayout pageLayout = owner.model.getModel().getReport().getPageLayout();
        pageLayout.setHeaderHeight(owner.getHeaderHeight());
        pageLayout.setFooterHeight(owner.getFooterHeight());
    }
}
