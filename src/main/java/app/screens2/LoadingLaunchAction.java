/*
 * On invoke, this sets loading to true and starts a PlaceOrder task through a2.y_2.s on the
 * repository, handing the task the flags and the other six L.f0_2 holders.
 */
package app.screens2;

public final class LoadingLaunchAction implements R1.a_2 {
   public final f2.d_2 repository;
   public final L.f0_2 loading;
   public final int flags;
   public final L.f0_2 results;
   public final L.f0_2 errors;
   public final L.f0_2 page;
   public final L.f0_2 query;
   public final L.f0_2 filters;
   public final L.f0_2 cursor;

   public LoadingLaunchAction(f2.d_2 repository, L.f0_2 loading, int flags, L.f0_2 results, L.f0_2 errors, L.f0_2 page, L.f0_2 query, L.f0_2 filters, L.f0_2 cursor) {
      this.repository = repository;
      this.loading = loading;
      this.flags = flags;
      this.results = results;
      this.errors = errors;
      this.page = page;
      this.query = query;
      this.filters = filters;
      this.cursor = cursor;
   }

   @Override
   public final Object invoke() {
      // only reads the field; the value is not used
      Object defaults = InboxScreens.defaults;
      // Loading is set before the task is built and started, so it is already true when the task
      // runs; this class never clears it, and PlaceOrder receives the same loading holder as its
      // eighth argument.
      this.loading.setValue(Boolean.TRUE);
      PlaceOrder task = new PlaceOrder(this.flags, this.results, this.errors, this.page, this.query, this.filters, this.cursor, this.loading, null);
      a2.y_2.s(this.repository, null, null, task, 3);
      return E1.p_2.a;
   }
}
