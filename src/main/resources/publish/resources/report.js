/* Scripts the published project's pages call. */
function selectProject(page) {
	window.location.href = page;
}

function setRowsDisplay(rows, display) {
	for (var i = 0; i < rows.length; i++) {
		var parts = rows[i].split(';');
		var row = document.getElementById(parts[0]);
		if (row) {
			row.style.display = display;
		}
	}
}

function collapseLogicalViewElement(rows, expandLinkId, collapseLinkId, openId, closeId) {
	setRowsDisplay(rows, 'none');
	document.getElementById(collapseLinkId).style.display = 'none';
	document.getElementById(expandLinkId).style.display = '';
	document.getElementById(openId).style.display = 'none';
	document.getElementById(closeId).style.display = '';
}

function expandLogicalViewElement(rows, expandLinkId, collapseLinkId, openId, closeId) {
	setRowsDisplay(rows, '');
	document.getElementById(expandLinkId).style.display = 'none';
	document.getElementById(collapseLinkId).style.display = '';
	document.getElementById(openId).style.display = '';
	document.getElementById(closeId).style.display = 'none';
}

var tooltip = null;

function showTooltip(area) {
	hideTooltip();
	tooltip = document.createElement('div');
	tooltip.style.position = 'absolute';
	tooltip.style.border = '1px solid #808080';
	tooltip.style.background = '#FFFFE0';
	tooltip.style.padding = '2px';
	tooltip.innerHTML = area.getAttribute('docContent');
	var coords = area.getAttribute('coords').split(',');
	tooltip.style.left = parseFloat(coords[0]) + 'px';
	tooltip.style.top = (parseFloat(coords[3]) + 4) + 'px';
	document.body.appendChild(tooltip);
}

function hideTooltip() {
	if (tooltip) {
		tooltip.parentNode.removeChild(tooltip);
		tooltip = null;
	}
}

var shapeInfos = {};

function storeReferenceAndSubdiagramInfos(area, files, images, notes, urls, shapes, diagrams, models, inputs, outputs) {
	shapeInfos[area] = { files: files, images: images, notes: notes, urls: urls, shapes: shapes, diagrams: diagrams,
		models: models, inputs: inputs, outputs: outputs };
}

function showReferenceIcon(area) {}
function hideReferenceIcon() {}
function showSubdiagramIcon(area) {}
function hideSubdiagramIcon() {}
function showTransitorIcon(area) {}
function hideTransitorIcon() {}
function clearSpotLight() {}
function updateCursorPos(event) {}
function resetPopupForReference() {}
function resetPopupForSubdiagram() {}
function movePopupPositionToCursorPosition(event) {}
function showLinkPopup() {}
