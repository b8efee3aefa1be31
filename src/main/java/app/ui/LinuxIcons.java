/*
 * Holds one shared instance of each icon the Linux look uses, all loaded from GIF resources under
 * lookandfeel/linux by ResourceLoader.loadIcon. Loading happens once, in the static initializer,
 * the first time the class is used. Each getter then just returns its cached field, so every
 * caller gets the same Icon object, and a getter returns whatever loadIcon gave for its file, with
 * no reloading.
 */
package app.ui;

import javax.swing.Icon;

public class LinuxIcons {

	/**
	 * Each field is assigned exactly once, in the static block below, and never changed afterward.
	 */
	private static Icon checkedIcon;
	private static Icon checkedEmptyIcon;
	private static Icon directoryIcon;
	private static Icon fileIcon;
	private static Icon computerIcon;
	private static Icon hardDriveIcon;
	private static Icon floppyDriveIcon;
	private static Icon newFolderIcon;
	private static Icon upFolderIcon;
	private static Icon homeFolderIcon;
	private static Icon detailsViewIcon;
	private static Icon listViewIcon;
	
	private static Icon comboArrowIcon;
	
	public static Icon getCheckedIcon() {
		return checkedIcon;
	}
	public static Icon getCheckedEmptyIcon() {
		return checkedEmptyIcon;
	}
	public static Icon getComputerIcon() {
		return computerIcon;
	}
	public static Icon getDetailsViewIcon() {
		return detailsViewIcon;
	}
	public static Icon getDirectoryIcon() {
		return directoryIcon;
	}
	public static Icon getFileIcon() {
		return fileIcon;
	}
	public static Icon getFloppyDriveIcon() {
		return floppyDriveIcon;
	}
	public static Icon getHardDriveIcon() {
		return hardDriveIcon;
	}
	public static Icon getHomeFolderIcon() {
		return homeFolderIcon;
	}
	public static Icon getListViewIcon() {
		return listViewIcon;
	}
	public static Icon getNewFolderIcon() {
		return newFolderIcon;
	}
	public static Icon getUpFolderIcon() {
		return upFolderIcon;
	}
	public static Icon getComboArrowIcon() {
		return comboArrowIcon;
	}

	
	static {
		// Every icon path is this prefix plus a slash and the file name, so moving the resources
		// only needs this one string changed.
		String path = "lookandfeel/linux";
		checkedIcon = ResourceLoader.loadIcon(path + "/checked.gif");
		checkedEmptyIcon = ResourceLoader.loadIcon(path + "/checked_empty.gif");
		directoryIcon = ResourceLoader.loadIcon(path + "/Directory.gif");
		fileIcon = ResourceLoader.loadIcon(path + "/File.gif");
		computerIcon = ResourceLoader.loadIcon(path + "/Computer.gif");
		hardDriveIcon = ResourceLoader.loadIcon(path + "/HardDrive.gif");
		floppyDriveIcon = ResourceLoader.loadIcon(path + "/FloppyDrive.gif");
		newFolderIcon = ResourceLoader.loadIcon(path + "/NewFolder.gif");
		upFolderIcon = ResourceLoader.loadIcon(path + "/UpFolder.gif");
		homeFolderIcon = ResourceLoader.loadIcon(path + "/HomeFolder.gif");
		detailsViewIcon = ResourceLoader.loadIcon(path + "/DetailsView.gif");
		listViewIcon = ResourceLoader.loadIcon(path + "/ListView.gif");
		comboArrowIcon = ResourceLoader.loadIcon(path + "/comboArrow.gif");
	}

}
