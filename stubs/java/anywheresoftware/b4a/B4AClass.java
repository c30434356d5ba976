// Stand-in for the B4A runtime: the base of the classes (B4X class modules) that the app compiles.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    class ImplB4AClass implements B4AClass {
        public BA ba;

        @Override
        public BA getBA() {
            return ba;
        }

        /** The BA of the activity in front, or this class's own BA when no activity is shown. */
        public BA getActivityBA() {
            BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            return activityBA == null ? ba : activityBA;
        }
    }
}
