/*
 * Request parameter map that adds paging: whenever the page number or size changes, both are
 * written again as string entries "page" and "size".
 */
package torvebex.md.com.mylibrary.okhttp.requestMap;

public class MDListRequestMap extends MDBasicRequestMap {
  private int pageNo = 1;
  private int size = 20;

  /**
   * Entries appear only after the first setter or paging call, so a new map has neither key even
   * though pageNo is 1 and size is 20.
   */
  private void updateMap() {
    put("page", String.valueOf(pageNo));
    put("size", String.valueOf(size));
  }



  /**
   * Example: on a new map, nextPage sets pageNo to 2 and writes page=2 and size=20.
   */
  public  void nextPage(){
    pageNo++;
    updateMap();
  }

  /**
   * 从第一页开始
   */
  public void resetToFirstPage(){
    pageNo=1;
    updateMap();
  }

  public int getPageNo() {
    return pageNo;
  }

  /**
   * pageNo 从1开始
   */
  public void setPageNo(int pageNo) {
    this.pageNo = pageNo;
    updateMap();
  }

  public int getSize() {
    return size;
  }

  public void setSize(int size) {
    this.size = size;
    updateMap();
  }
}
