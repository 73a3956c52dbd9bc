/*
 * Builds a LoginAction from the first two holders and hands it, with loading and page, to
 * SharedUi.launchWithLoading on the repository. Every kind takes the same path, so kind has no
 * effect on the result.
 */
package app.screens2;

import app.common.SharedUi;

public final class ObserveStateAction implements R1.a_2 {
   public final int kind;
   public final L.f0_2 first;
   public final L.f0_2 second;
   public final f2.d_2 repository;
   public final L.f0_2 loading;
   public final L.f0_2 page;

   public ObserveStateAction(L.f0_2 first, L.f0_2 second, f2.d_2 repository, L.f0_2 loading, L.f0_2 page, int kind) {
      this.kind = kind;
      super();
      this.first = first;
      this.second = second;
      this.repository = repository;
      this.loading = loading;
      this.page = page;
   }

   @Override
   public final Object invoke() {
      E1.p_2 done = E1.p_2.a;
      f2.d_2 scope = this.repository;
      LoginAction action;
      switch (this.kind) {
         case 0:
            // Each invoke passes a freshly built LoginAction rather than reusing one.
            action = new LoginAction(this.first, this.second, null);
            SharedUi.launchWithLoading(scope, this.loading, this.page, action);
            return done;
         default:
            action = new LoginAction(this.first, this.second, null);
            SharedUi.launchWithLoading(scope, this.loading, this.page, action);
            return done;
      }
   }
}
