/*
 * Records an update's output and whether it has finished; these start as null and false until set.
 */
package app.ui;

class UpdateState {
	
	private UpdateOutput result;
	private boolean finished;
	
	public void setResult(UpdateOutput result) {
		this.result = result;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public boolean isFinished() {
		return finished;
	}
	
	public UpdateOutput getResult() {
		return result;
	}
	
}
